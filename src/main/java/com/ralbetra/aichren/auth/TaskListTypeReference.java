/*
 * Fastjson type token that keeps PageList of TaskBean as its generic type at runtime;
 * TaskListFragment hands it to TaskListCallBack.
 */
package com.ralbetra.aichren.auth;

import com.ralbetra.aichren.http.PageList;
import com.ralbetra.aichren.model.TaskBean;
import com.alibaba.fastjson.TypeReference;

final class TaskListTypeReference extends TypeReference<PageList<TaskBean>> {

    final TaskListFragment fragment;

    TaskListTypeReference(TaskListFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
