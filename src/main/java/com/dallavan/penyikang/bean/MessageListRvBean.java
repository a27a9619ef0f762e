/*
 * Wraps the message list one level deeper than the other replies: the code sits beside a body
 * object, and the body holds the list. Each message carries an int type plus title, content and
 * creation-time strings. Nothing is validated.
 */
package com.dallavan.penyikang.bean;

import java.util.List;

/**
 * Reply with the messages of a category.
 */
public class MessageListRvBean {
    private int code;
    private BodyBean body;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    /**
     * The messages.
     */
    public static class BodyBean {
        /**
         * Both the body and this list can be null, so reaching a message needs two null checks.
         */
        private List<MessageListBean> list;

        public List<MessageListBean> getList() {
            return list;
        }

        public void setList(List<MessageListBean> list) {
            this.list = list;
        }

        /**
         * One message; type 1 is a task.
         */
        public static class MessageListBean {
            /**
             * An int, so an absent type reads as 0, which is not the task value 1.
             */
            private int type;
            private String title;
            private String content;
            /**
             * Kept as text, and no date parsing happens in this class.
             */
            private String create_TIME;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreate_TIME() {
                return create_TIME;
            }

            public void setCreate_TIME(String create_TIME) {
                this.create_TIME = create_TIME;
            }
        }
    }
}
