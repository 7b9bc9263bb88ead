package net.kd.servicenvwaverify.data;

import net.kd.basenetwork.utils.NetWorkApiFactory;

/**
 * API keys used both to start verify-code requests and to match their results.
 */
public interface VerifyApis {
    String Get_Verify_Code = NetWorkApiFactory.create(VerifyApis.class, "Get_Verify_Code");
    String Check_Verify_Code = NetWorkApiFactory.create(VerifyApis.class, "Check_Verify_Code");
}
