package com.dalnezo.common.dialog;

/**
 * 通用对话框
 */
public class UsualDialog {
}
