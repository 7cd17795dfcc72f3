package com.ixmerex.todayshopping;

public final class R {
}
