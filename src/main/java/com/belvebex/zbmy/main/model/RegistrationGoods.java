/*
 * Serializable class that declares only its serial version id and holds no data.
 */
package com.belvebex.zbmy.main.model;

import java.io.Serializable;

/**
 * 领取的物品（RegistrationInfo.getinfo 的一项；其字段没有界面读取）
 */
public class RegistrationGoods implements Serializable {
	private static final long serialVersionUID = 1L;
}
