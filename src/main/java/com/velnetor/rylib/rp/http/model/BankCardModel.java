package com.velnetor.rylib.rp.http.model;

/**
 * A bank card and its owner, as the wallet server answers a real-name check or a card binding.
 * The screens pass it to each other as the "resultObj" extra.
 */
public class BankCardModel extends BaseModel {
    public String bankCardNo;
    public String bankName;
    /** The bank's English name, shown instead of bankName in an English locale. */
    public String enName;
    public String bankCardType;
    public String realName;
    public String identityNo;
}
