/*
 * Bundles one AcrInfoDetails and one RightInfo into a single Serializable object, each set and
 * read through its own accessor; either may be null until it is set.
 */
package com.ralbetra.aichren.model;

import java.io.Serializable;

public class AiChrenDetail implements Serializable{
    private AcrInfoDetails txAcrInfoVo;
    private RightInfo txRightInfoVo;

    public AcrInfoDetails getTxAcrInfoVo() {
        return txAcrInfoVo;
    }

    public void setTxAcrInfoVo(AcrInfoDetails txAcrInfoVo) {
        this.txAcrInfoVo = txAcrInfoVo;
    }

    public RightInfo getTxRightInfoVo() {
        return txRightInfoVo;
    }

    public void setTxRightInfoVo(RightInfo txRightInfoVo) {
        this.txRightInfoVo = txRightInfoVo;
    }
}
