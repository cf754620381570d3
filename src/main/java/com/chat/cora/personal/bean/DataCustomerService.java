/*
 * Response that wraps the list of customer-service help entries.
 */
package com.chat.cora.personal.bean;

import java.util.List;

public class DataCustomerService {
    public List<CustomerServiceTitle> list;
}
