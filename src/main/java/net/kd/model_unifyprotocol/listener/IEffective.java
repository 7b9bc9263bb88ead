/*
 * Lets a data object report whether its content is usable.
 */
package net.kd.model_unifyprotocol.listener;

/**
 * 是否为有效数据
 */
public interface IEffective {
    boolean isEffective();
}
