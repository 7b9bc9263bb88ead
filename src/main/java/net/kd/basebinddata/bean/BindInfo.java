/*
 * Mutable request descriptor passed from a request to the views bound to it; its fluent setters
 * return the same object. loadNext drives paging: page starts at First_Page, and each call either
 * resets it or advances it by one. The getNeed methods report only whether a holder, progress or
 * tip was set to something non-null.
 */
package net.kd.basebinddata.bean;

/**
 * 绑定信息：请求的标记、附带数据、绑定的视图(列表、刷新控件、状态holder、进度、提示)和分页状态
 * 设置方法返回自身以便链式调用
 */
public class BindInfo {
    /**
     * 第一页
     */
    public static final int First_Page = 1;
    /**
     * 默认每页条数
     */
    public static final int Default_Page_Size = 10;

    // 标记
    private String tag;
    // 附带数据，结果返回时原样带回
    private Object takeData;
    // 绑定的对象(列表、适配器等)
    private Object[] binds;
    // 绑定的刷新控件
    private Object refresh;
    // 加载方式
    private int load;
    // 是否加载下一页
    private boolean isLoadNext;
    // 当前请求的页码
    private int page = First_Page;
    // 每页条数
    private int pageSize = Default_Page_Size;
    // 状态holder：类、id或名称
    private Object holder;
    /**
     * Filled only when holder() receives a Class. A later call with an id or name leaves the
     * earlier class here.
     */
    private Class<?> holderClass;
    // 进度：类、id或名称
    private Object progress;
    /**
     * Follows the same rule as holderClass, applied by progress().
     */
    private Class<?> progressClass;
    // 提示
    private Object tip;
    // 失败后是否可以重试
    private boolean needRetry;
    // 数据插入的位置，-1为不指定
    private int insertPosition = -1;

    public BindInfo tag(String tag) {
        this.tag = tag;
        return this;
    }

    public String getTag() {
        return tag;
    }

    public BindInfo takeData(Object takeData) {
        this.takeData = takeData;
        return this;
    }

    public Object getTakeData() {
        return takeData;
    }

    /**
     * The varargs array is stored as passed. A call with no arguments stores an empty array rather
     * than null.
     */
    public BindInfo bind(Object... binds) {
        this.binds = binds;
        return this;
    }

    public Object[] getBinds() {
        return binds;
    }

    public BindInfo refresh(Object refresh) {
        this.refresh = refresh;
        return this;
    }

    public Object getRefresh() {
        return refresh;
    }

    public BindInfo load(int load) {
        this.load = load;
        return this;
    }

    public int getLoad() {
        return load;
    }

    /**
     * 设置是否重新加载：重新加载(刷新)时回到第一页，否则加载下一页，页码加一
     * 在读取page()之前调用
     */
    public BindInfo loadNext(boolean reload) {
        // Trace: a new object has page 1. loadNext(false) makes it 2 with isLoadNext true, a
        // second call makes it 3, and loadNext(true) goes back to 1 with isLoadNext false.
        this.isLoadNext = !reload;
        this.page = reload ? First_Page : page + 1;
        return this;
    }

    public boolean isLoadNext() {
        return isLoadNext;
    }

    /**
     * 当前请求的页码
     */
    public int page() {
        return page;
    }

    public int pageSize() {
        return pageSize;
    }

    /**
     * 当前请求的是否第一页
     */
    public boolean isFirstPage() {
        // True before any loadNext call and after every reload, since both leave page at
        // First_Page.
        return page == First_Page;
    }

    /**
     * 状态holder：为类时同时记录holder的类
     */
    public BindInfo holder(Object holder) {
        this.holder = holder;
        if (holder instanceof Class) {
            this.holderClass = (Class<?>) holder;
        }
        return this;
    }

    public Object getHolder() {
        return holder;
    }

    public Class<?> getHolderClass() {
        return holderClass;
    }

    public boolean getNeedHolder() {
        // Only null counts as absent, so any class, id or name, even a boxed 0, turns the holder
        // on.
        return holder != null;
    }

    /**
     * 进度：为类时同时记录进度的类
     */
    public BindInfo progress(Object progress) {
        this.progress = progress;
        if (progress instanceof Class) {
            this.progressClass = (Class<?>) progress;
        }
        return this;
    }

    public Object getProgress() {
        return progress;
    }

    public Class<?> getProgressClass() {
        return progressClass;
    }

    public boolean getNeedProgress() {
        return progress != null;
    }

    public BindInfo tip(Object tip) {
        this.tip = tip;
        return this;
    }

    public Object getTip() {
        return tip;
    }

    public boolean getNeedTip() {
        return tip != null;
    }

    public BindInfo setNeedRetry(boolean needRetry) {
        this.needRetry = needRetry;
        return this;
    }

    public boolean getNeedRetry() {
        return needRetry;
    }

    /**
     * 数据插入的位置，-1为不指定
     */
    public int insertPosition() {
        return insertPosition;
    }
}
