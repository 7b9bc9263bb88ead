/*
 * API keys built by NetWorkApiFactory.create from this interface and a name; PersonPresenter
 * matches responses against them.
 */
package net.kd.servicenvwaperson.data;

import net.kd.basenetwork.utils.NetWorkApiFactory;

public interface PersonApis {
    String Cancel_Account = NetWorkApiFactory.create(PersonApis.class, "Cancel_Account");
    String Binding_ThirdParty_Account = NetWorkApiFactory.create(PersonApis.class, "Bind_ThirdParty_Account");
}
