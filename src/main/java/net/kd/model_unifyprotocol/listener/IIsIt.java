/*
 * Lets an object say whether it matches a given id; BaseInfo implements it.
 */
package net.kd.model_unifyprotocol.listener;

/**
 * 按编号判断是否为同一个对象
 */
public interface IIsIt {
    boolean isIt(String id);
}
