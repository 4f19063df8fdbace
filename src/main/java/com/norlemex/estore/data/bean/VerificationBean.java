package com.norlemex.estore.data.bean;

/**
 * Reply to sending a register code; nothing in it is read.
 */
public class VerificationBean {
}
