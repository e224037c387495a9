/*
 * An empty class with no fields or methods; only the type itself exists.
 */
package com.galnevel.clocktower.Pojo.Request.Login;

public class LoginRequest {
}
