package net.kd.servicenvwaoauth.data;

import net.kd.basenetwork.utils.NetWorkApiFactory;

/**
 * API keys used both to start oauth requests and to match their results.
 */
public interface OauthApis {
    String Authorize = NetWorkApiFactory.create(OauthApis.class, "Authorize");
    String Token = NetWorkApiFactory.create(OauthApis.class, "Token");
    String Identity_Token = NetWorkApiFactory.create(OauthApis.class, "Identity_Token");
    String Parse_IdToken = NetWorkApiFactory.create(OauthApis.class, "Parse_IdToken");
}
