package com.brilano.dongchidi.utils.huaweipush;

import android.util.Base64;

import com.brilano.dongchidi.R;
import com.common.android.library_common.config.CommonApplication;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Map;
import java.util.TreeMap;

/**
 * 华为支付参数签名
 */
public class HuaweiPaySigner {

    private HuaweiPaySigner() {
    }

    /**
     * Signs the pay parameters the way the pay service checks them: non-empty entries sorted by
     * key and joined as "k1=v1&k2=v2", signed SHA256withRSA with the merchant private key
     * (string huawei_pay_private_key, Base64 PKCS#8) and returned Base64. An unusable key gives
     * an empty signature, which the pay service refuses.
     */
    public static String sign(Map<String, Object> params) {
        StringBuilder content = new StringBuilder();
        for (Map.Entry<String, Object> entry : new TreeMap<>(params).entrySet()) {
            if (entry.getValue() == null || "".equals(String.valueOf(entry.getValue()))) {
                continue;
            }
            content.append(content.length() == 0 ? "" : "&").append(entry.getKey()).append('=').append(entry.getValue());
        }
        try {
            String key = CommonApplication.getAppContext().getString(R.string.huawei_pay_private_key);
            PrivateKey privateKey = KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(key, Base64.DEFAULT)));
            Signature signature = Signature.getInstance("SHA256WithRSA");
            signature.initSign(privateKey);
            signature.update(content.toString().getBytes("UTF-8"));
            return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }
}
