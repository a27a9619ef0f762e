/*
 * Wraps a list of TrainHistoryBean.BodyBean records with no code field. The setter keeps the given
 * reference, and the getter returns it, or null until it is set.
 */
package com.dallavan.penyikang.bean;

import java.util.List;

public class TrainListHistoryBean {
    private List<TrainHistoryBean.BodyBean> trainHistoryBeanList;

    public List<TrainHistoryBean.BodyBean> getTrainHistoryBeanList() {
        return trainHistoryBeanList;
    }

    public void setTrainHistoryBeanList(List<TrainHistoryBean.BodyBean> trainHistoryBeanList) {
        this.trainHistoryBeanList = trainHistoryBeanList;
    }

}
