package com.quanorio.base_component.bean.bean.hide.config

/**
 * The "pushu" object of the server config. No caller reads a field of it yet.
 */
class ConfigPushu
