/*
 * Parcelable address record passed between Android components. It holds a first group of fields
 * (province, city, area, address, buyer, tel and related ids), a second group of province, city
 * and county ids and names plus audit fields, and two JSON text fields, json and data.
 * writeToParcel and the Parcel constructor must handle the fields in the same order and with the
 * same types, because a Parcel carries no field names.
 */
package com.seltavo.yuanwuyou.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AddressModel implements Parcelable {
    /**
     * First group: these are the only fields with getters and setters.
     */
    private String address;
    private String area;
    private String city;
    private String province;
    private int custId;
    private String buyer;
    private String tel;
    private int isMain;
    private int id;
    private String updateTime;

    /**
     * Second group: in this class only the Parcel constructor assigns these, so an instance built
     * with the no-argument constructor leaves them null, 0 or false.
     */
    private String mobile;
    private int provinceId;
    private String provinceName;
    private int cityId;
    private String cityName;
    private int countyId;
    private String countyName;
    private int createdBy;
    private String createdTime;
    private String detailAddress;
    private String fullAddress;
    private int lastModifiedBy;
    private String lastModifiedTime;
    private boolean status;
    private int type;


    /**
     * The initializer runs for every new instance, but the Parcel constructor then overwrites json
     * with the parceled string, so a rebuilt copy keeps whatever the sender held.
     */
    String json="{\n" +
            "  \"resCode\": \"1\",\n" +
            "  \"resMsg\": \"编辑成功\",\n" +
            "  \"data\": [\n" +
            "    {\n" +
            "      \"id\": 1,\n" +
            "      \"custId\": 1,\n" +
            "      \"province\": \"上海市\",\n" +
            "      \"city\": \"上海市\",\n" +
            "      \"area\": \"黄埔区\",\n" +
            "      \"address\": \"示例路1号\",\n" +
            "      \"name\": \"张三\",\n" +
            "      \"tel\": \"13800000000\",\n" +
            "      \"isMain\": 2,\n" +
            "      \"updateTime\": \"2020-07-26 23:04:28\"\n" +
            "    }\n" +
            "  ]\n" +
            "}";

    /**
     * Like json, this is replaced by the last string read from the parcel.
     */
    String data="{\n" +
            "  \"data\": [\n" +
            "    {\n" +
            "      \"cityId\": 0,\n" +
            "      \"cityName\": \"string\",\n" +
            "      \"countyId\": 0,\n" +
            "      \"countyName\": \"string\",\n" +
            "      \"createdBy\": 0,\n" +
            "      \"createdTime\": \"2020-05-13T05:48:45.557Z\",\n" +
            "      \"detailAddress\": \"string\",\n" +
            "      \"fullAddress\": \"string\",\n" +
            "      \"id\": 0,\n" +
            "      \"lastModifiedBy\": 0,\n" +
            "      \"lastModifiedTime\": \"2020-05-13T05:48:45.557Z\",\n" +
            "      \"name\": \"string\",\n" +
            "      \"provinceId\": 0,\n" +
            "      \"provinceName\": \"string\",\n" +
            "      \"status\": true,\n" +
            "      \"type\": 0\n" +
            "    }\n" +
            "  ],\n" +
            "  \"message\": \"string\",\n" +
            "  \"messageId\": 0,\n" +
            "  \"successful\": true,\n" +
            "  \"timestamp\": 0\n" +
            "}";
    /**
     * Android uses CREATOR to rebuild instances from a Parcel and to allocate typed arrays;
     * newArray returns an array of nulls of the requested size.
     */
    public static final Creator<AddressModel> CREATOR = new Creator<AddressModel>() {
        @Override
        public AddressModel createFromParcel(Parcel in) {
            return new AddressModel(in);
        }

        @Override
        public AddressModel[] newArray(int size) {
            return new AddressModel[size];
        }
    };

    public String getAddress() {
        return address;
    }

    public String getArea() {
        return area;
    }

    public String getBuyer() {
        return buyer;
    }

    public String getCity() {
        return city;
    }

    public int getCustId() {
        return custId;
    }

    public int getId() {
        return id;
    }

    public int getIsMain() {
        return isMain;
    }

    public String getProvince() {
        return province;
    }

    public String getTel() {
        return tel;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setBuyer(String buyer) {
        this.buyer = buyer;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCustId(int custId) {
        this.custId = custId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsMain(int isMain) {
        this.isMain = isMain;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Leaves every field at its default except json and data, which keep their initial strings.
     */
    public AddressModel() {
    }


    /**
     * Reads 27 values in exactly the order writeToParcel writes them: json first, then id, custId
     * and the rest of the first group, then the second group, and data last. Adding or moving a
     * field means changing both methods at the same place; otherwise every later read picks up the
     * wrong value or the wrong type.
     */
    protected AddressModel(Parcel in) {
        json = in.readString();
        id = in.readInt();
        custId         = in.readInt();
        province       = in.readString();
        city           = in.readString();
        area           = in.readString();
        address        = in.readString();
        buyer          = in.readString();
        tel            = in.readString();
        isMain         = in.readInt();
        updateTime     = in.readString();

        mobile         = in.readString();
        provinceId     = in.readInt();
        provinceName   = in.readString();
        cityId         = in.readInt();
        cityName       = in.readString();
        countyId       = in.readInt();
        countyName     = in.readString();
        createdBy      = in.readInt();
        createdTime    = in.readString();
        detailAddress  = in.readString();
        fullAddress    = in.readString();
        lastModifiedBy = in.readInt();
        lastModifiedTime= in.readString();
        // The boolean travels as a byte, and any non-zero byte reads back as true.
        status         = in.readByte() != 0;
        type           = in.readInt();
        data           = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(json);
        dest.writeInt(id);
        dest.writeInt(custId);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(area);
        dest.writeString(address);
        dest.writeString(buyer);
        dest.writeString(tel);
        dest.writeInt(isMain);
        dest.writeString(updateTime);

        dest.writeString(mobile);
        dest.writeInt(provinceId);
        dest.writeString(provinceName);
        dest.writeInt(cityId);
        dest.writeString(cityName);
        dest.writeInt(countyId);
        dest.writeString(countyName);
        dest.writeInt(createdBy);
        dest.writeString(createdTime);
        dest.writeString(detailAddress);
        dest.writeString(fullAddress);
        dest.writeInt(lastModifiedBy);
        dest.writeString(lastModifiedTime);
        // Writes 1 or 0, which matches the non-zero test in the Parcel constructor.
        dest.writeByte((byte) (status ? 1 : 0));
        dest.writeInt(type);
        dest.writeString(data);
    }


    /**
     * Returning 0 declares no special objects, such as file descriptors, in the parceled content.
     */
    @Override
    public int describeContents() {
        return 0;
    }

}
