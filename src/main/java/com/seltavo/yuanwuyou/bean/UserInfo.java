/*
 * Holds one account's profile: identity and contact details, real-name and business verification
 * data, state codes, vip level and balances, each behind a plain getter and setter with no checks.
 * Numeric codes are ints that default to 0 when never set, while sex is kept as a String.
 * StoreRecordsBean.getCommonPrice reads getVip on every call, so the vip value here decides which
 * item price it reports. No field is transient, so Java serialization writes every field, the json
 * string included.
 */
package com.seltavo.yuanwuyou.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so adding or removing a field changes the derived one, and
 * older serialized copies then fail to read back.
 */
public class UserInfo implements Serializable {
    private int id;// (integer, optional): id ,
    private String nickname;// (string, optional): 昵称 ,
    private String username;// (string, optional): 用户名 ,
    private String password;// (string, optional): 密码 ,
    private String tel;// (string, optional): 手机号 ,
    private String email;// (string, optional): 邮箱 ,
    private String touxiang;// (string, optional): 头像 ,
    private String realName;// (string, optional): 真实姓名 ,
    private String birthday;// (string, optional): 生日 ,
    /**
     * A String although its codes are digits, so compare with "1".equals(sex), because == on
     * Strings tests identity, not content.
     */
    private String sex;// (string, optional): 性别（1-男，2-女） ,
    private String introduction;// (string, optional): 简介 ,
    /**
     * Defaults to 0 when unset, which is neither of the two listed codes.
     */
    private int type;// (integer, optional): 用户类型（1-普通会员，2-商家） ,
    private String province;// (string, optional): 省 ,
    private String city;// (string, optional): 市 ,
    private String area;// (string, optional): 区县 ,
    private String hobby;// (string, optional): 爱好 ,
    private String dominant;// (string, optional): 特长 ,
    private String profession;// (string, optional): 年龄（年份） ,
    private String idcard;// (string, optional): 身份证号码 ,
    private String idcardImg1;// (string, optional): 身份证正面照 ,
    private String idcardImg2;// (string, optional): 身份证反面照 ,
    private String idcardImg3;// (string, optional): 身份证手持照 ,
    private String token;// (string, optional): 令牌 ,
    private String registTime;// (string, optional): 注册时间 ,
    private String updateTime;// (string, optional): 账户修改时间（个人信息，地址等） ,
    /**
     * 0 is both the default and the "not applied" code, so an unset value reads as not applied.
     */
    private int stateAtc;// (integer, optional): 实名认证状态（0-未申请，1-申请中，2-已认证） ,
    /**
     * Defaults to 0 when unset, which matches neither the "normal" nor the "locked" code.
     */
    private int state;// (integer, optional): 账户状态（1-正常，2-锁定） ,
    private String atcApplyTime;// (string, optional): 实名认证申请时间 ,
    /**
     * StoreRecordsBean.getCommonPrice branches only on -1, 1 and 2. The default 0, which is the
     * ordinary level listed here, matches none of them, so that getter then returns its
     * commonPrice as it stands.
     */
    private int vip;// (integer, optional): 会员等级（0-普通，1-vip1，2-vip2） ,
    private String atcTime;// (string, optional): 认证时间 ,
    private String atcRemark;// (string, optional): 认证备注 ,
    /**
     * Kept as a double, so arithmetic on it follows binary floating point; for example, 0.1 + 0.2
     * gives 0.30000000000000004.
     */
    private double amount;// (number, optional): 账户可提现金额 ,
    /**
     * Held apart from amount, and nothing in this class moves value between the two.
     */
    private double amountFrozen;// (number, optional): 账户冻结金额 ,
    private String alipayAccount;// (string, optional): 支付宝账号 ,
    /**
     * The company address repeats the personal province, city and area split and adds a detail
     * line in comAddr.
     */
    private String comProvince;// (string, optional): 公司地址省 ,
    private String comCity;// (string, optional): 公司地址市 ,
    private String comArea;// (string, optional): 公司地址县 ,
    private String comAddr;// (string, optional): 公司地址详细地址 ,
    private String company;// (string, optional): 公司名字 ,
    private String license;// (string, optional): 营业执照号 ,
    private String licenseImg;// (string, optional): 营业执照图片 ,
    private String legalPerson;// (string, optional): 法人 ,
    private String legalPersonIdcard;// (string, optional): 法人身份证 ,
    private String legalPersonIdcardImg1;// (string, optional): 法人身份证正面照 ,
    private String legalPersonIdcardImg2;// (string, optional): 法人身份证反面照 ,
    private String contact;// (string, optional): 联系人 ,
    private String contactTel;// (string, optional): 联系人电话 ,
    private String authenticationTime;// (string, optional): 认证通过时间 

    public String getAlipayAccount() {
        return alipayAccount;
    }

    /**
     * Returns the stored double as is, with no rounding applied.
     */
    public double getAmount() {
        return amount;
    }

    public double getAmountFrozen() {
        return amountFrozen;
    }

    public String getArea() {
        return area;
    }

    public String getAtcApplyTime() {
        return atcApplyTime;
    }

    public String getAtcRemark() {
        return atcRemark;
    }

    public String getAtcTime() {
        return atcTime;
    }

    public String getAuthenticationTime() {
        return authenticationTime;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCity() {
        return city;
    }

    public String getComAddr() {
        return comAddr;
    }

    public String getComArea() {
        return comArea;
    }

    public String getComCity() {
        return comCity;
    }

    public String getComProvince() {
        return comProvince;
    }

    public String getCompany() {
        return company;
    }

    public String getContact() {
        return contact;
    }

    public String getContactTel() {
        return contactTel;
    }

    public String getDominant() {
        return dominant;
    }

    public String getEmail() {
        return email;
    }

    public String getHobby() {
        return hobby;
    }

    public int getId() {
        return id;
    }

    public String getIdcard() {
        return idcard;
    }

    public String getIdcardImg1() {
        return idcardImg1;
    }

    public String getIdcardImg2() {
        return idcardImg2;
    }

    public String getIdcardImg3() {
        return idcardImg3;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getLegalPerson() {
        return legalPerson;
    }

    public String getLegalPersonIdcard() {
        return legalPersonIdcard;
    }

    public String getLegalPersonIdcardImg1() {
        return legalPersonIdcardImg1;
    }

    public String getLegalPersonIdcardImg2() {
        return legalPersonIdcardImg2;
    }

    public String getLicense() {
        return license;
    }

    public String getLicenseImg() {
        return licenseImg;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPassword() {
        return password;
    }

    public String getProfession() {
        return profession;
    }

    public String getProvince() {
        return province;
    }

    public String getRealName() {
        return realName;
    }

    public String getRegistTime() {
        return registTime;
    }

    /**
     * Returns the raw String code, which may be null if never set.
     */
    public String getSex() {
        return sex;
    }

    public int getState() {
        return state;
    }

    public int getStateAtc() {
        return stateAtc;
    }

    public String getTel() {
        return tel;
    }

    public String getToken() {
        return token;
    }

    public String getTouxiang() {
        return touxiang;
    }

    /**
     * Returns 0 for an account whose type was never set, not one of the listed codes.
     */
    public int getType() {
        return type;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUsername() {
        return username;
    }

    /**
     * Read afresh by StoreRecordsBean.getCommonPrice on every call, with no caching, so a changed
     * level shows in the next price read.
     */
    public int getVip() {
        return vip;
    }

    public void setAlipayAccount(String alipayAccount) {
        this.alipayAccount = alipayAccount;
    }

    /**
     * Accepts any double, including negative values, and keeps it apart from amountFrozen.
     */
    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setAmountFrozen(double amountFrozen) {
        this.amountFrozen = amountFrozen;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAtcApplyTime(String atcApplyTime) {
        this.atcApplyTime = atcApplyTime;
    }

    public void setAtcRemark(String atcRemark) {
        this.atcRemark = atcRemark;
    }

    public void setAtcTime(String atcTime) {
        this.atcTime = atcTime;
    }

    public void setAuthenticationTime(String authenticationTime) {
        this.authenticationTime = authenticationTime;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setComAddr(String comAddr) {
        this.comAddr = comAddr;
    }

    public void setComArea(String comArea) {
        this.comArea = comArea;
    }

    public void setComCity(String comCity) {
        this.comCity = comCity;
    }

    public void setComProvince(String comProvince) {
        this.comProvince = comProvince;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setContactTel(String contactTel) {
        this.contactTel = contactTel;
    }

    public void setDominant(String dominant) {
        this.dominant = dominant;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setHobby(String hobby) {
        this.hobby = hobby;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public void setIdcardImg1(String idcardImg1) {
        this.idcardImg1 = idcardImg1;
    }

    public void setIdcardImg2(String idcardImg2) {
        this.idcardImg2 = idcardImg2;
    }

    public void setIdcardImg3(String idcardImg3) {
        this.idcardImg3 = idcardImg3;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setLegalPerson(String legalPerson) {
        this.legalPerson = legalPerson;
    }

    public void setLegalPersonIdcard(String legalPersonIdcard) {
        this.legalPersonIdcard = legalPersonIdcard;
    }

    public void setLegalPersonIdcardImg1(String legalPersonIdcardImg1) {
        this.legalPersonIdcardImg1 = legalPersonIdcardImg1;
    }

    public void setLegalPersonIdcardImg2(String legalPersonIdcardImg2) {
        this.legalPersonIdcardImg2 = legalPersonIdcardImg2;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public void setLicenseImg(String licenseImg) {
        this.licenseImg = licenseImg;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setRegistTime(String registTime) {
        this.registTime = registTime;
    }

    /**
     * Any String is accepted, and nothing restricts it to the two listed codes.
     */
    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Any int is accepted, not only 0, 1 or 2.
     */
    public void setStateAtc(int stateAtc) {
        this.stateAtc = stateAtc;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTouxiang(String touxiang) {
        this.touxiang = touxiang;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Setting 1 or 2 makes getCommonPrice pick priceVip1 or priceVip2, -1 picks price, and any
     * other value leaves commonPrice untouched.
     */
    public void setVip(int vip) {
        this.vip = vip;
    }

    /**
     * Package-private, non-static and initialised on every construction, so each instance points
     * to the same constant text. It is a fixed JSON response with resCode, resMsg and a data
     * object whose keys are spelled like this class's fields. The data object has no vip, amount,
     * amountFrozen, alipayAccount, atcApplyTime, atcTime, atcRemark or company-address keys.
     */
    String json = "{\n" +
            "    \"resCode\": \"1\",\n" +
            "    \"resMsg\": \"登录成功\",\n" +
            "    \"data\": {\n" +
            "        \"id\": 4,\n" +
            "        \"nickname\": \"\",\n" +
            "        \"username\": \"13800000000\",\n" +
            "        \"password\": \"\",\n" +
            "        \"tel\": \"13800000000\",\n" +
            "        \"email\": \"\",\n" +
            "        \"touxiang\": \"\",\n" +
            "        \"realName\": \"\",\n" +
            "        \"birthday\": \"\",\n" +
            "        \"sex\": \"\",\n" +
            "        \"introduction\": \"\",\n" +
            "        \"type\": 1,\n" +
            "        \"province\": \"\",\n" +
            "        \"city\": \"\",\n" +
            "        \"area\": \"\",\n" +
            "        \"hobby\": \"\",\n" +
            "        \"dominant\": \"\",\n" +
            "        \"profession\": \"\",\n" +
            "        \"idcard\": \"\",\n" +
            "        \"idcardImg1\": \"\",\n" +
            "        \"idcardImg2\": \"\",\n" +
            "        \"idcardImg3\": \"\",\n" +
            "        \"token\": \"YOUR_TOKEN\",\n" +
            "        \"registTime\": \"2020-07-21 19:40:41\",\n" +
            "        \"updateTime\": \"2020-07-21 19:40:41\",\n" +
            "        \"stateAtc\": 1,\n" +
            "        \"state\": 1,\n" +
            "        \"company\": \"\",\n" +
            "        \"license\": \"\",\n" +
            "        \"licenseImg\": \"\",\n" +
            "        \"legalPerson\": \"\",\n" +
            "        \"legalPersonIdcard\": \"\",\n" +
            "        \"legalPersonIdcardImg1\": \"\",\n" +
            "        \"legalPersonIdcardImg2\": \"\",\n" +
            "        \"contact\": \"\",\n" +
            "        \"contactTel\": \"\",\n" +
            "        \"authenticationTime\": \"\"\n" +
            "    }\n" +
            "}";
}
