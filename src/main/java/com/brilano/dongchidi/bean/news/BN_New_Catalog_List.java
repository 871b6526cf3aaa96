package com.brilano.dongchidi.bean.news;

public class BN_New_Catalog_List {
}
