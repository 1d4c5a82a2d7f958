/*
 * Holds a list of GoodsSpecSkuBean entries, plus a package-private json string with a sample
 * payload of that shape. The class does not extend BaseResponse, so it has no resCode, resMsg,
 * timestamp or isResponseState, even though the sample carries resCode and resMsg at its top
 * level. In the sample, resCode is the string "1", which isResponseState would parse as SUCCESS,
 * but that check cannot be called on this type. Each sample entry ties a goodsId to up to three
 * spec label and value pairs, a num and a price.
 */
package com.seltavo.yuanwuyou.base.network.response;

import com.seltavo.yuanwuyou.bean.GoodsSpecSkuBean;

import java.util.List;

/**
 * Only data has a matching field in this class; the sample's top-level resCode and resMsg have no
 * counterpart here.
 */
public class ResponseGoodsSpecSku {

    /**
     * Each sample entry carries id, goodsId, spec1 with spec1Value, spec2 with spec2Value, spec3
     * with spec3Value, num, price and updateTime. In the sample, spec3, spec3Value and updateTime
     * are empty strings in every entry, so only two spec dimensions are filled, and code reading
     * spec3 should expect an empty string rather than null. All sixteen entries share goodsId 1,
     * and their ids run from 1 to 16 without gaps.
     */
    public List<GoodsSpecSkuBean> data;

    /**
     * The sample groups entries by spec1Value: ids 1 to 5, 6 to 10 and 11 to 15 each cover the
     * spec2Value sizes M, L, XL, XXL and XXXL, while id 16 has only L. Price is fixed within a
     * group and rises by 10 per group: 59.9, 69.9, 79.9, 89.9. For example, the second group with
     * size XL is id 8, with num 20 and price 69.9. num is 20 for ids 1 to 10 except id 4, and 10
     * for ids 11 to 16 except id 12. Ids 4 and 12 have num 0 beside non-zero siblings.
     */
    String json = "{\n" +
            "    \"resCode\": \"1\",\n" +
            "    \"resMsg\": \"查询成功\",\n" +
            "    \"data\": [\n" +
            "        {\n" +
            "            \"id\": 1,\n" +
            "            \"goodsId\": 1,\n" +
            "            \"spec1\": \"颜色\",\n" +
            "            \"spec1Value\": \"红色\",\n" +
            "            \"spec2\": \"尺码\",\n" +
            "            \"spec2Value\": \"M\",\n" +
            "            \"spec3\": \"\",\n" +
            "            \"spec3Value\": \"\",\n" +
            "            \"num\": 20,\n" +
            "            \"price\": 59.9,\n" +
            "            \"updateTime\": \"\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": 2,\n" +
            "            \"goodsId\": 1,\n" +
            "            \"spec1\": \"颜色\",\n" +
            "            \"spec1Value\": \"红色\",\n" +
            "            \"spec2\": \"尺码\",\n" +
            "            \"spec2Value\": \"L\",\n" +
            "            \"spec3\": \"\",\n" +
            "            \"spec3Value\": \"\",\n" +
            "            \"num\": 20,\n" +
            "            \"price\": 59.9,\n" +
            "            \"updateTime\": \"\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": 3,\n" +
            "            \"goodsId\": 1,\n" +
            "            \"spec1\": \"颜色\",\n" +
            "            \"spec1Value\": \"红色\",\n" +
            "            \"spec2\": \"尺码\",\n" +
            "            \"spec2Value\": \"XL\",\n" +
            "            \"spec3\": \"\",\n" +
            "            \"spec3Value\": \"\",\n" +
            "            \"num\": 20,\n" +
            "            \"price\": 59.9,\n" +
            "            \"updateTime\": \"\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": 4,\n" +
            "            \"goodsId\": 1,\n" +
            "            \"spec1\": \"颜色\",\n" +
            "            \"spec1Value\": \"红色\",\n" +
            "            \"spec2\": \"尺码\",\n" +
            "            \"spec2Value\": \"XXL\",\n" +
            "            \"spec3\": \"\",\n" +
            "            \"spec3Value\": \"\",\n" +
            "            \"num\": 0,\n" +
            "            \"price\": 59.9,\n" +
            "            \"updateTime\": \"\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": 5,\n" +
            "            \"goodsId\": 1,\n" +
            "            \"spec1\": \"颜色\",\n" +
            "            \"spec1Value\": \"红色\",\n" +
            "            \"spec2\": \"尺码\",\n" +
            "            \"spec2Value\": \"XXXL\",\n" +
            "            \"spec3\": \"\",\n" +
            "            \"spec3Value\": \"\",\n" +
            "            \"num\": 20,\n" +
            "            \"price\": 59.9,\n" +
            "            \"updateTime\": \"\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": 6,\n" +
            "            \"goodsId\": 1,\n" +
            "            \"spec1\": \"颜色\",\n" +
            "            \"spec1Value\": \"绿色\",\n" +
            "            \"spec2\": \"尺码\",\n" +
            "            \"spec2Value\": \"M\",\n" +
            "            \"spec3\": \"\",\n" +
            "            \"spec3Value\": \"\",\n" +
            "            \"num\": 20,\n" +
            "            \"price\": 69.9,\n" +
            "            \"updateTime\": \"\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": 7,\n" +
            "            \"goodsId\": 1,\n" +
            "            \"spec1\": \"颜色\",\n" +
            "            \"spec1Value\": \"绿色\",\n" +
            "            \"spec2\": \"尺码\",\n" +
            "            \"spec2Value\": \"L\",\n" +
            "            \"spec3\": \"\",\n" +
            "            \"spec3Value\": \"\",\n" +
            "            \"num\": 20,\n" +
            "            \"price\": 69.9,\n" +
            "            \"updateTime\": \"\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": 8,\n" +
            "            \"goodsId\": 1,\n" +
            "            \"spec1\": \"颜色\",\n" +
            "            \"spec1Value\": \"绿色\",\n" +
            "            \"spec2\": \"尺码\",\n" +
            "            \"spec2Value\": \"XL\",\n" +
            "            \"spec3\": \"\",\n" +
            "            \"spec3Value\": \"\",\n" +
            "            \"num\": 20,\n" +
            "            \"price\": 69.9,\n" +
            "            \"updateTime\": \"\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": 9,\n" +
            "            \"goodsId\": 1,\n" +
            "            \"spec1\": \"颜色\",\n" +
            "            \"spec1Value\": \"绿色\",\n" +
            "            \"spec2\": \"尺码\",\n" +
            "            \"spec2Value\": \"XXL\",\n" +
            "            \"spec3\": \"\",\n" +
            "            \"spec3Value\": \"\",\n" +
            "            \"num\": 20,\n" +
            "            \"price\": 69.9,\n" +
            "            \"updateTime\": \"\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": 10,\n" +
            "            \"goodsId\": 1,\n" +
            "            \"spec1\": \"颜色\",\n" +
            "            \"spec1Value\": \"绿色\",\n" +
            "            \"spec2\": \"尺码\",\n" +
            "            \"spec2Value\": \"XXXL\",\n" +
            "            \"spec3\": \"\",\n" +
            "            \"spec3Value\": \"\",\n" +
            "            \"num\": 20,\n" +
            "            \"price\": 69.9,\n" +
            "            \"updateTime\": \"\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": 11,\n" +
            "            \"goodsId\": 1,\n" +
            "            \"spec1\": \"颜色\",\n" +
            "            \"spec1Value\": \"黄色\",\n" +
            "            \"spec2\": \"尺码\",\n" +
            "            \"spec2Value\": \"M\",\n" +
            "            \"spec3\": \"\",\n" +
            "            \"spec3Value\": \"\",\n" +
            "            \"num\": 10,\n" +
            "            \"price\": 79.9,\n" +
            "            \"updateTime\": \"\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": 12,\n" +
            "            \"goodsId\": 1,\n" +
            "            \"spec1\": \"颜色\",\n" +
            "            \"spec1Value\": \"黄色\",\n" +
            "            \"spec2\": \"尺码\",\n" +
            "            \"spec2Value\": \"L\",\n" +
            "            \"spec3\": \"\",\n" +
            "            \"spec3Value\": \"\",\n" +
            "            \"num\": 0,\n" +
            "            \"price\": 79.9,\n" +
            "            \"updateTime\": \"\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": 13,\n" +
            "            \"goodsId\": 1,\n" +
            "            \"spec1\": \"颜色\",\n" +
            "            \"spec1Value\": \"黄色\",\n" +
            "            \"spec2\": \"尺码\",\n" +
            "            \"spec2Value\": \"XL\",\n" +
            "            \"spec3\": \"\",\n" +
            "            \"spec3Value\": \"\",\n" +
            "            \"num\": 10,\n" +
            "            \"price\": 79.9,\n" +
            "            \"updateTime\": \"\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": 14,\n" +
            "            \"goodsId\": 1,\n" +
            "            \"spec1\": \"颜色\",\n" +
            "            \"spec1Value\": \"黄色\",\n" +
            "            \"spec2\": \"尺码\",\n" +
            "            \"spec2Value\": \"XXL\",\n" +
            "            \"spec3\": \"\",\n" +
            "            \"spec3Value\": \"\",\n" +
            "            \"num\": 10,\n" +
            "            \"price\": 79.9,\n" +
            "            \"updateTime\": \"\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": 15,\n" +
            "            \"goodsId\": 1,\n" +
            "            \"spec1\": \"颜色\",\n" +
            "            \"spec1Value\": \"黄色\",\n" +
            "            \"spec2\": \"尺码\",\n" +
            "            \"spec2Value\": \"XXXL\",\n" +
            "            \"spec3\": \"\",\n" +
            "            \"spec3Value\": \"\",\n" +
            "            \"num\": 10,\n" +
            "            \"price\": 79.9,\n" +
            "            \"updateTime\": \"\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": 16,\n" +
            "            \"goodsId\": 1,\n" +
            "            \"spec1\": \"颜色\",\n" +
            "            \"spec1Value\": \"紫色\",\n" +
            "            \"spec2\": \"尺码\",\n" +
            "            \"spec2Value\": \"L\",\n" +
            "            \"spec3\": \"\",\n" +
            "            \"spec3Value\": \"\",\n" +
            "            \"num\": 10,\n" +
            "            \"price\": 89.9,\n" +
            "            \"updateTime\": \"\"\n" +
            "        }\n" +
            "    ]\n" +
            "}";
}
