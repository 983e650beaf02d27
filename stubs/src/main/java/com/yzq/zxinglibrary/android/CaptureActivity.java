// Stand-in for the zxing scanner library com.yzq.zxinglibrary (yuzhiqiang1993/zxing), which no
// registry serves. The camera is a device, so this screen lets the user enter the code the
// scanner would have read.
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Scan screen: the code typed into the field (tag "zxing_code_input") is returned, on the confirm
 * button (tag "zxing_code_confirm"), as the result extra "codedContent" with RESULT_OK. Back
 * returns RESULT_CANCELED without a code.
 */
public class CaptureActivity extends Activity {
    /**
     * Tag of the input field.
     */
    public static final String TAG_INPUT = "zxing_code_input";
    /**
     * Tag of the confirm button.
     */
    public static final String TAG_CONFIRM = "zxing_code_confirm";

    private EditText input;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("扫一扫：请输入二维码内容");
        input = new EditText(this);
        input.setTag(TAG_INPUT);
        input.setSingleLine(true);
        Button confirm = new Button(this);
        confirm.setTag(TAG_CONFIRM);
        confirm.setText("确定");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = input.getText().toString().trim();
                // Like the camera, a result is given only once a code has been read.
                if (code.length() == 0) {
                    return;
                }
                Intent data = new Intent();
                data.putExtra("codedContent", code);
                setResult(RESULT_OK, data);
                finish();
            }
        });
        root.addView(title);
        root.addView(input);
        root.addView(confirm);
        setContentView(root);
    }
}
