/*
 * Serializable class with no fields; it only declares its serial version id.
 */
package com.belvebex.zbmy.main.model;

import java.io.Serializable;

/**
 * 日志服务信息
 */
public class LogServer implements Serializable {
	private static final long serialVersionUID = 1L;
}
