package com.norlemex.estore.data.bean;

/**
 * Public request parameters. Every non-null field declared here is sent with each request under
 * the field's name; there are none.
 */
public class PublicParamBean {
}
