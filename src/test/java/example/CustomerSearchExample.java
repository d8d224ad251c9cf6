/*
 * Starts a non-web Spring context whose @EnableFeignClients creates the CustomerSearchApi client,
 * runs one keyword search for a fixed user and prints it, then prints that user's history; the
 * test loads this class too, so the client exists there.
 */
package example;

import com.jk.search.mall.api.customersearch.api.CustomerSearchApi;
import com.jk.search.mall.api.customersearch.request.EsSearchGoodsQueryReq;

import org.springframework.boot.WebApplicationType;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * 调用示例: 以一个用户按关键词搜索商品, 再查看他的搜索历史
 */
@SpringBootApplication
@EnableFeignClients(clients = CustomerSearchApi.class)
public class CustomerSearchExample {

    public static void main(String[] args) {
        try (ConfigurableApplicationContext context = new SpringApplicationBuilder(CustomerSearchExample.class)
                .web(WebApplicationType.NONE).run(args)) {
            CustomerSearchApi api = context.getBean(CustomerSearchApi.class);
            Long userId = 1001L;
            EsSearchGoodsQueryReq req = new EsSearchGoodsQueryReq();
            // The program needs at least one argument; with none, this line throws
            // ArrayIndexOutOfBoundsException.
            req.setKeyword(args[0]);
            System.out.println(api.keywordSearch(userId, null, null, null, null, req));
            // Runs after the search so that, against SearchKeeperStub, the keyword just searched
            // shows in the history.
            System.out.println(api.historyWords(userId));
        }
    }
}
