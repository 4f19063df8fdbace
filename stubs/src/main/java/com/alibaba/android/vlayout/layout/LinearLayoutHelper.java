package com.alibaba.android.vlayout.layout;

import com.alibaba.android.vlayout.LayoutHelper;

/**
 * Stand-in for vlayout's LinearLayoutHelper (vlayout is served only for the support library): the
 * block's items each take a full row.
 */
public class LinearLayoutHelper extends LayoutHelper {
}
