/*
 * Declares the Retrofit oauth endpoints. All four are POSTs to the same named host, and every
 * argument goes out as a query parameter rather than a body. Results come back as a plain
 * Response, so unlike the login and verify responses there is no fallback from code to state. The
 * authorize result and the client credentials feed token, which yields a TokenInfo.
 */
package net.kd.servicenvwaoauth.service;

import io.reactivex.Flowable;

import net.kd.basenetwork.bean.Response;
import net.kd.modelnvwaoauth.bean.AuthorizeInfo;
import net.kd.modelnvwaoauth.bean.ParseIdTokenInfo;
import net.kd.modelnvwaoauth.bean.TokenInfo;

import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 女娲认证接口. The Domain-Name header selects the base host by name.
 */
public interface OauthApiService {

    @Headers({"Domain-Name: Oauth_Service"})
    @POST("res/kd/oauth/authorize")
    Flowable<Response<AuthorizeInfo>> authorize(@Query("user_identity") String userIdentity,
                                                @Query("response_type") String responseType,
                                                @Query("client_id") String clientId,
                                                @Query("scope") String scope,
                                                @Query("redirect_uri") String redirectUri,
                                                @Query("authentication") String authentication);

    /**
     * Exchanges an authorization code plus client id and secret for a TokenInfo; the trailing
     * boolean is sent as the Not_To_Body_All query parameter, as in logout.
     */
    @Headers({"Domain-Name: Oauth_Service"})
    @POST("res/kd/oauth/token")
    Flowable<Response<TokenInfo>> token(@Query("grant_type") String grantType,
                                        @Query("client_id") String clientId,
                                        @Query("client_secret") String clientSecret,
                                        @Query("code") String code,
                                        @Query("redirect_uri") String redirectUri,
                                        @Query("authentication") String authentication,
                                        @Query("Not_To_Body_All") boolean t);

    /**
     * Yields the same TokenInfo type as token, but from a user identity and client id instead of a
     * code; it also carries the Not_To_Body_All flag.
     */
    @Headers({"Domain-Name: Oauth_Service"})
    @POST("res/kd/oauth/identityToken")
    Flowable<Response<TokenInfo>> identityToken(@Query("user_identity") String userIdentity,
                                                @Query("client_id") String clientId,
                                                @Query("Not_To_Body_All") boolean t);

    /**
     * Turns an id token for a client into ParseIdTokenInfo; like authorize, it sends no
     * Not_To_Body_All flag.
     */
    @Headers({"Domain-Name: Oauth_Service"})
    @POST("res/kd/oauth/parseIdToken")
    Flowable<Response<ParseIdTokenInfo>> parseIdToken(@Query("id_token") String idToken,
                                                      @Query("client_id") String clientId);
}
