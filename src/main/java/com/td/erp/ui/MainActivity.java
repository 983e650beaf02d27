package com.td.erp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.td.erp.R;
import com.td.erp.ui.activity.MainHomeActivity;
import com.td.erp.utils.FragmentFactory;

/**
 * The "my" tab: the same bottom tabs as MainHomeActivity with "my" checked, showing the person
 * center; the "message" tab goes back to MainHomeActivity the way that screen leaves for this one.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_home);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_content, FragmentFactory.create(1))
                .commit();

        RadioGroup radioGroup = findViewById(R.id.radio_button);
        RadioButton mainMy = findViewById(R.id.main_my);
        // Checked before the listener is set, so showing this tab does not count as a change.
        mainMy.setChecked(true);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.main_message) {
                    startActivity(new Intent(MainActivity.this, MainHomeActivity.class));
                    overridePendingTransition(0, 0);
                    finish();
                }
            }
        });
    }
}
