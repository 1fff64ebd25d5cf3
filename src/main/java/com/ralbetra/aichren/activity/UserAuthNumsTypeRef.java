/*
 * Fastjson type token telling the parser to build UserAuthNums; it keeps the HomeActivity given at
 * construction.
 */
package com.ralbetra.aichren.activity;

import com.ralbetra.aichren.model.UserAuthNums;
import com.alibaba.fastjson.TypeReference;

final class UserAuthNumsTypeRef extends TypeReference<UserAuthNums> {
    final HomeActivity activity;

    UserAuthNumsTypeRef(HomeActivity activity){
        super();
        this.activity = activity;
    }
}
