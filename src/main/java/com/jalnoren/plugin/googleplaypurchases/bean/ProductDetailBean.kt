package com.jalnoren.plugin.googleplaypurchases.bean

/**
 * 功能：商品详细信息的实体
 */
data class ProductDetailBean(val id: String, val price: String)
