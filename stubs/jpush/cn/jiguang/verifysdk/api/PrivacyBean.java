// Stand-in for JVerification's privacy link on the authorization page (see JVerificationInterface).
package cn.jiguang.verifysdk.api;

public class PrivacyBean {
    public PrivacyBean(String name, String url, String separator) { }
}
