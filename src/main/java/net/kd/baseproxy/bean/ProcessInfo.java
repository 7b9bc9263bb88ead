/*
 * Serializable description of a process: main flag, pid and name. It is passed to
 * ILifecycleApplicationProxy.onCreate, and toString prints all three fields.
 */
package net.kd.baseproxy.bean;

import java.io.Serializable;

/**
 * 进程信息
 */
public class ProcessInfo implements Serializable {
    // 是否主进程
    private boolean isMain;
    // 进程id
    private int pid;
    // 进程名
    private String name;

    public boolean isMain() {
        return isMain;
    }

    public void setMain(boolean main) {
        isMain = main;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "ProcessInfo{isMain=" + isMain + ", pid=" + pid + ", name='" + name + "'}";
    }
}
