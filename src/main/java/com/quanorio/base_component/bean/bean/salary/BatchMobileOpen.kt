/*
 * Parses two boolean switches from a response that extends HttpError; each stays false when its
 * key is missing from the JSON.
 */
package com.quanorio.base_component.bean.bean.salary

import com.google.gson.annotations.SerializedName
import com.quanorio.base_component.bean.net.HttpError

/**
 * bodu_register       bool        是=true  否=false
 * salary_loan         bool        手机跨界放款     是=true  否=false
 */
class BatchMobileOpen : HttpError(){

    @SerializedName("bodu_register")
    var boduRegister:Boolean = false

    @SerializedName("salary_loan")
    var salaryLoan:Boolean = false

    override fun toString(): String {
        // The printed label is BatchAppOpen rather than the class name.
        return "BatchAppOpen(boduRegister=$boduRegister, salaryLoan=$salaryLoan)"
    }
}
