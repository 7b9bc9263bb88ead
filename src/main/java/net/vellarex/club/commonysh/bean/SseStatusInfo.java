/*
 * Wraps a nested data record that holds a status string and a message.
 */
package net.vellarex.club.commonysh.bean;

/**
 * SSE连接返回的状态；data.status 不为成功码时表示失败
 */
public class SseStatusInfo {
    private DataDTO data;

    /**
     * Null when absent, so check it before reading the status.
     */
    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private String status;
        private String msg;

        public String getStatus() {
            return status;
        }

        public String getMsg() {
            return msg;
        }
    }
}
