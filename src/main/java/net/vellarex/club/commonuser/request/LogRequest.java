package net.vellarex.club.commonuser.request;

/**
 * The login or register log entry that LogManager saved before the user went to log in; it goes
 * along with the login request.
 */
public class LogRequest extends net.vellarex.club.commonsls.request.LogRequest {
}
