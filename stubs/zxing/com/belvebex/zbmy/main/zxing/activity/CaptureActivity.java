/*
 * Builds its field and OK button in code, with no layout resource; the "result" extra holds
 * whatever was typed, even an empty string.
 */
package com.belvebex.zbmy.main.zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Stand-in for the bar-code scanner (scanning needs a camera): the code's text is typed into the field, and OK
 * answers RESULT_OK with it as "result"; back cancels the scan.
 */
public class CaptureActivity extends Activity {
    public EditText codeText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        codeText = new EditText(this);
        codeText.setHint("条码内容");
        Button ok = new Button(this);
        ok.setText("确定");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK, new Intent().putExtra("result", codeText.getText().toString()));
                finish();
            }
        });
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(codeText);
        layout.addView(ok);
        setContentView(layout);
    }
}
