/*
 * Declares only a plain repository bean, an id and a name, nested inside the sample service
 * interface.
 */
package com.quanorio.lib_base.base_lib.net.sample;

/**
 * Sample GitHub API: holds the repository bean that the sample listRepos calls return.
 */
public interface GithubApiService {

    class Repo {
        public long id;
        public String name;
    }
}
