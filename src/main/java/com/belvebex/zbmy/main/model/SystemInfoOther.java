/*
 * Serializable holder for assorted server-sent switches and ids, all kept as strings except
 * infogetor. Each value passes through its getter and setter unchanged; only infogetor has a
 * starting value, and the rest begin as null.
 */
package com.belvebex.zbmy.main.model;

import java.io.Serializable;

/**
 * 系统其它一些特定数据
 */
public class SystemInfoOther implements Serializable{

    private static final long serialVersionUID = 1L;

    private String panda;		//熊猫开关
    private String shuangbai;	//双百开关
    private String nianhua_cai;	//送彩金
    private String nianhua_guanlian;	//送关联编号
    private String nianhua_huan;	//换列表id
    private String mianguang;	//免广是否开启(0为不开启，1为开启)
    // 0,为每次都去访问服务器采集，开启使用时为此默认值
    // 1,为每次都不去访问服务器采集，只在手动输入时采集；
    private Integer infogetor = 0;
    
    public String getPanda() {
        return panda;
    }
    public void setPanda(String panda) {
        this.panda = panda;
    }
    public String getShuangbai() {
        return shuangbai;
    }
    public void setShuangbai(String shuangbai) {
        this.shuangbai = shuangbai;
    }

    public String getNianhua_cai() {
        return nianhua_cai;
    }
    public void setNianhua_cai(String nianhua_cai) {
        this.nianhua_cai = nianhua_cai;
    }
    public String getNianhua_guanlian() {
        return nianhua_guanlian;
    }
    public void setNianhua_guanlian(String nianhua_guanlian) {
        this.nianhua_guanlian = nianhua_guanlian;
    }
    public String getNianhua_huan() {
        return nianhua_huan;
    }
    public void setNianhua_huan(String nianhua_huan) {
        this.nianhua_huan = nianhua_huan;
    }
    
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	public Integer getInfogetor() {
		return infogetor;
	}
	public void setInfogetor(Integer infogetor) {
		this.infogetor = infogetor;
	}
	public String getMianguang() {
		return mianguang;
	}
	public void setMianguang(String mianguang) {
		this.mianguang = mianguang;
	}
	/**
	 * Lists every field twice, first read straight from the field and then through its getter;
	 * because the getters return the fields unchanged, both halves match, so with panda set to "1"
	 * both panda=1 and getPanda()=1 appear.
	 */
	@Override
	public String toString() {
		return "SystemInfoOther [panda=" + panda + ", shuangbai=" + shuangbai
				+ ", nianhua_cai=" + nianhua_cai + ", nianhua_guanlian="
				+ nianhua_guanlian + ", nianhua_huan=" + nianhua_huan
				+ ", mianguang=" + mianguang
				+ ", infogetor=" + infogetor
				+ ", getPanda()="
				+ getPanda() + ", getShuangbai()=" + getShuangbai()
				+ ", getNianhua_cai()=" + getNianhua_cai()
				+ ", getNianhua_guanlian()=" + getNianhua_guanlian()
				+ ", getNianhua_huan()=" + getNianhua_huan()
				+ ", getInfogetor()=" + getInfogetor()
				+ ", getMianguang()=" + getMianguang() + "]";
	}
  
    
}
