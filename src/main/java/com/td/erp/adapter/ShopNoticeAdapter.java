/*
 * Lists shop notices; each row shows the title and a plain-text form of the item's sub content,
 * produced by getHTMLStr.
 */
package com.td.erp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.td.erp.R;
import com.td.erp.bean.ShopNoticeBean;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @describe  店铺消息
 */
public class ShopNoticeAdapter  extends BaseQuickAdapter<ShopNoticeBean.DataBean,BaseViewHolder> {
    public ShopNoticeAdapter(int layoutResId, List<ShopNoticeBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopNoticeBean.DataBean item) {
        helper.setText(R.id.shop_notice_title,item.getTitle());
        helper.setText(R.id.shop_notice_content,getHTMLStr(item.getSubContent()));
    }

    /**
     * 将文本中的<br/>替换为回车，并去除html标签
     * @param htmlstr 待处理的字符串
     * @return 返回处理完成之后的字符串
     */
    private String getHTMLStr(String htmlstr){
        // <br/> becomes a newline before tags are stripped; in the other order the tag pass would
        // delete it and leave no break. Example: "a<br/><b>b</b>" becomes "a\nb".
        String regEx = "<br/>";
        Pattern p_br = Pattern.compile(regEx, Pattern.CASE_INSENSITIVE);
        // htmlstr must not be null, since Pattern.matcher throws NullPointerException on null
        // input.
        Matcher m_br = p_br.matcher(htmlstr);
        htmlstr = m_br.replaceAll("\n"); // 将<br/>转换成回车
        // Removes any run from < to the next >. So "<BR/>" becomes a newline through the
        // case-insensitive first pass, but "<br>" or "<br />" are dropped with no newline.
        String regEx_html = "<[^>]+>";
        Pattern p_html = Pattern.compile(regEx_html, Pattern.CASE_INSENSITIVE);
        Matcher m_html = p_html.matcher(htmlstr);
        htmlstr = m_html.replaceAll(""); // 过滤html标签

        return htmlstr;
    }

}
