/*
 * An empty Serializable type with no fields, held by StoreHomeResponse.
 */
package com.galnevel.clocktower.Pojo.Response.Home;

import java.io.Serializable;

public class CustomerInfo implements Serializable {
}
