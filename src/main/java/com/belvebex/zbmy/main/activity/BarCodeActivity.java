/*
 * Shows the outcome of a barcode scan. initListeners opens CaptureActivity for a result, and
 * onActivityResult puts the returned text on screen. When a URL can be pulled from that text, a
 * button appears that opens it in WebContain. scanUrl carries the URL from the result handler to
 * the click listener.
 */
package com.belvebex.zbmy.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belvebex.zbmy.main.app.CustomApplication;
import com.belvebex.zbmy.main.zxing.activity.CaptureActivity;
import com.belvebex.zbmy.yanting.R;
import com.evnoto.util.ObjTool;
import com.evnoto.util.StringTool;

import java.net.URLDecoder;

public class BarCodeActivity extends BaseActivity{
	private TextView resultTv;
	private TextView warnTv;
	private TextView goTv;
	String scanUrl = null;
	boolean hasScanned = false;
	@Override
	public void onCreate(Bundle savedInstanceState) {  
        super.onCreate(savedInstanceState);    
        setContentView(R.layout.act_barcode);  
        initPage();
	}
	
	void initPage(){
		context = this;
		initViews();
		initListeners();
	}

	@Override
	protected void initViews() {
		super.initViews();
		resultTv = (TextView) this.findViewById(R.id.tv_scan_result);
		warnTv = (TextView) findViewById(R.id.warn_tv);
		warnTv.setText("扫描所得内容并非"+CustomApplication.appLabel+"提供，请谨慎使用!");
		goTv = (TextView)findViewById(R.id.go_tv);
	}
	
	@Override
	protected void initListeners() {
		super.initListeners();
		headerHolder.headTitleTv.setText("扫描结果");
		headerHolder.headLeftTv.setOnClickListener(clickListener);
		goTv.setOnClickListener(clickListener);
		
	    // The scanner is launched from initListeners, so it opens each time this activity is
	    // created. Request code 0 is not checked in onActivityResult.
	    Intent intent = new Intent(BarCodeActivity.this, CaptureActivity.class);
	    startActivityForResult(intent, 0);
	}
	
    @Override  
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {    
        super.onActivityResult(requestCode, resultCode, data);  
        //处理扫描结果（在界面上显示） 
        if (resultCode == RESULT_OK) {
        	String bundle = data.getExtras().getString("result");
            resultTv.setText(bundle);
            scanUrl = StringTool.getUrl(bundle);
           // The warning is hidden only when the URL's domain contains "cditv", ignoring case. A
           // missing domain keeps the warning visible, and without a URL its visibility is left
           // unchanged.
           if(ObjTool.isNotNull(scanUrl)){
        	   goTv.setVisibility(View.VISIBLE);
        	   String domain = StringTool.getDomainName(scanUrl);
        	   if(!ObjTool.isNotNull(domain)){
        		   warnTv.setVisibility(View.VISIBLE);
        	   }else{
        		   if(domain.toLowerCase().contains("cditv")){
        			   warnTv.setVisibility(View.GONE);
        		   }else{
        			   warnTv.setVisibility(View.VISIBLE);
        		   }
        	   }
           }else{
        	   goTv.setVisibility(View.GONE);
           }
        }else{
        	finish();
        }
    }  
    
    View.OnClickListener clickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.headLeft:
				finish();
				break;
			case R.id.go_tv:
				Intent itt = new Intent(context,WebContain.class);
				// scanUrl is URL-decoded before it is passed as "mUrl"; the go button that leads
				// here is shown only when scanUrl was found.
				itt.putExtra("mUrl", URLDecoder.decode(scanUrl));
				startActivity(itt);
				break;
			default:break;
			}
		}
	};
}
