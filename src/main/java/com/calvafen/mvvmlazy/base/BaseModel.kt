package com.calvafen.mvvmlazy.base

/**
 * Model层基类
 */
open class BaseModel
