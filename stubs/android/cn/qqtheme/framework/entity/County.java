// Stand-in for cn.qqtheme.framework's County, read by fastjson from assets/city.json.
package cn.qqtheme.framework.entity;

public class County {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
