package com.quanorio.base_component.arouter.service

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * @ClassName ARouterService
 */
interface ARouterService : IProvider
