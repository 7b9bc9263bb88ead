/*
 * Lets the chain runner tell a proxy where it sits: its annotation index and link index, and
 * whether it is the last annotation or the last link.
 */
package net.kd.libraryaop.proxy;

/**
 * 切面代理在调用链中的位置：注解序号（0~3 对应后缀 1~4）与代理链序号
 */
public interface IAopProxyIndex {
    void setLastAnotation(boolean isLastAnnotation);

    boolean isLastAnnotation();

    void setLastLink(boolean isLastLink);

    boolean isLastLink();

    void setAnnotationIndex(int index);

    int getAnnotationIndex();

    void setLinkIndex(int index);

    int getLinkIndex();
}
