// Stand-in for the closed Qiyu (Unicorn) SDK: power-saving settings (defaults only).
package com.qiyukf.unicorn.api;

public class SavePowerConfig {
}
