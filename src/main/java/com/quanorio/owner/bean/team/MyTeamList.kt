package com.quanorio.owner.bean.team

import com.google.gson.annotations.SerializedName
import com.quanorio.base_component.bean.bean.meta.Meta
import com.quanorio.owner.net.bean.HttpError

/**
 *      "is_real_owner" : false,//否是转让前的真实房东
 *     "is_owner" : true,//是否房东身份
 *     "staff_id" : "5N6IG93Y0K7",//房东的staff_id
 *     "merchant_name" : "物业二",//商户名称
 *     "merchant_id" : "9VOEJN7LK8O","
 *     *      owner_workbench_label": {//位置
 *    "page_template": "D",// ABC
 *    "workbench_id": "QSC1KBKA0K3",//位置id
 *    "workbench_description": "房东工作台",//位置描述
 *    "workbench_label": [//位置数组
 *        {
 *        "workbench_sort": 1,//排序
 *        "label_name": "报修",//名称
 *        "label_id": "PS2QKC0GAN1",//位置id
 *        "business_type": 0,
 *        "schema": "schema://common/test",
 *        "url_type": 1 //0 内部跳转 1 外部h5跳转
 *    }
 *    ]
 *},
 *      "team_list" : [//团队列表
{
"team_account_map_id" : "1AFAPT6189JJ6",//团队与账户映射id
"team_id" : "9L2PH0ATU1O",//团队id
"team_name" : "测试" ,//团队名称
"team_business_address" : [//团队办公地址
},
"province" : "北京市",//省
"city" : "北京市",//市
"district" : "房山区",//区
"address" : "234",//详细地址
"lng" : 37.111,//经度
"lat" : 38.22,//纬度
"radius" : "1000",//半径距离
]
}
]
}
 */

class MyTeamList: HttpError() {
    @SerializedName("_meta")
    var meta: Meta? = null

    /**
     * Null when the response has no data key, so check before iterating.
     */
    @SerializedName("data")
    var data: List<MyTeam>? = null

    /**
     * Prints only meta and data, not the inherited HttpError fields, under the label TeamList.
     */
    override fun toString(): String {
        return "TeamList(meta=$meta, data=$data)"
    }
}
