package com.belvebex.zbmy.main.loader;

/**
 * 后台任务：在后台刷新启动数据（服务器时间、系统信息、菜单缓存）
 */
public class BackgroundTask extends MenuParser {
}
