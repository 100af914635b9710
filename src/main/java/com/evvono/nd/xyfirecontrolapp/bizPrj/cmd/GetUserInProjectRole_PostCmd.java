/*
 * Wraps a single project id in a list sent under the key "ids".
 */
package com.evvono.nd.xyfirecontrolapp.bizPrj.cmd;

import com.evvono.nd.xyfirecontrolapp.base.BaseCmd;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GetUserInProjectRole_PostCmd  extends BaseCmd {


    private List<String> projectId = new ArrayList<>();

    public GetUserInProjectRole_PostCmd(String id) {

        // id must be non-null. An empty id sends ids as null, not an empty list: "" gives ids=null
        // and "p1" gives ids=["p1"].
        if( id.equals("") ){
            projectId = null;
        }else{
            projectId.add(id);
        }

    }

    @Override
    public Map getRequestMap() {
        map.put("ids" , projectId );
        return map;
    }

}
