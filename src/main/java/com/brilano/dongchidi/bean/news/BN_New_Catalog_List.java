/*
 * Wraps a read-only categories list of BN_New_Catalog entries.
 */
package com.brilano.dongchidi.bean.news;

import java.util.List;

public class BN_New_Catalog_List {

    private List<BN_New_Catalog> categories;

    public List<BN_New_Catalog> getCategories() {
        return categories;
    }
}
