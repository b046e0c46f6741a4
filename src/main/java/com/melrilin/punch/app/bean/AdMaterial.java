/*
 * Plain holder of one ad material's ids, path and tracking URLs.
 */
package com.melrilin.punch.app.bean;

public class AdMaterial {
     public String materialId;
     public String placeMaterialId;
     public String materialPath;
     public String showUrl;
     public String clickUrl;
     public String requestUrl;
}
