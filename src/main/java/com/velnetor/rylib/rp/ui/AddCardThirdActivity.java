package com.velnetor.rylib.rp.ui;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.velnetor.rylib.R;
import com.velnetor.rylib.rp.http.model.j;
import com.velnetor.rylib.rp.widget.ActionBarView;

/**
 * Last step of adding a card: shows the bound card from the "resultObj" extra (a j), its bank
 * and the last four digits; the button closes the screen.
 */
public class AddCardThirdActivity extends BaseActivity {

    private TextView mTv_bankname;
    private TextView mTv_cardtail;
    private Button mBtn_finish;

    @Override
    public int getLayoutId() {
        return R.layout._activity_add_card_third;
    }

    @Override
    public void initView() {
        actionBarView = (ActionBarView) findViewById(R.id.actionbar);
        mTv_bankname = (TextView) findViewById(R.id.tv_bankname);
        mTv_cardtail = (TextView) findViewById(R.id.tv_cardtail);
        mBtn_finish = (Button) findViewById(R.id.btn_finish);
    }

    @Override
    public void initListener() {
        actionBarView.getIvBack().setOnClickListener(this);
        mBtn_finish.setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        j card = (j) getIntent().getSerializableExtra("resultObj");
        if (card == null) {
            return;
        }
        mTv_bankname.setText(com.velnetor.rylib.common.util.j.b() && card.enName != null
                ? card.enName : card.bankName);
        // A real-name check answers without a card when none is bound yet.
        if (card.bankCardNo != null && card.bankCardNo.length() >= 4) {
            mTv_cardtail.setText(getString(R.string.rp_card_tail,
                    card.bankCardNo.substring(card.bankCardNo.length() - 4)));
        }
    }

    @Override
    public void onClick(int id) {
        if (id == R.id.iv_back || id == R.id.btn_finish) {
            finish();
        }
    }
}
