/*
 * Checked exception raised when a module name is already registered.
 */
package com.ralbetec.android.base;

/**
 * 同名组件重复注册
 */
public class ModuleExistException extends Exception {
    public ModuleExistException(String message) {
        super(message);
    }
}
